/*
 * Bundles a name, a kocal string and an int icon, all fixed by the only constructor and changeable
 * afterwards through the setters.
 */
package elmevan.hyq.tyfy.model;

public class Suggest {
    String name;
    String kocal;
    int icon;

    public Suggest(String name, String kocal, int icon) {
        this.name = name;
        this.kocal = kocal;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKocal() {
        return kocal;
    }

    public void setKocal(String kocal) {
        this.kocal = kocal;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
