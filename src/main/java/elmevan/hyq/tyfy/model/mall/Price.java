/*
 * Declares an empty class: no fields, methods or constructors beyond the default.
 */
package elmevan.hyq.tyfy.model.mall;

public class Price {
}
