package elmevan.hyq.tyfy.health.view.map;

/**
 * Local store of recorded runs. SportListFragment declares one and closes it when it is set;
 * nothing in the app opens one, so there is nothing to close.
 */
public class DbAdapter {

    public void close() {
    }
}
