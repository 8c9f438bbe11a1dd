// Stand-in for a Room entity of the DAO (a row of food_table with its name).
package e4;

public final class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }
}
