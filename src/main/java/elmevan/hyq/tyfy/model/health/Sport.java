/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package elmevan.hyq.tyfy.model.health;

public class Sport {
}
