/*
 * Edge constants with int values: BOTTOM 1, LEFT 2, TOP 3, RIGHT 4, since << binds before |.
 */
package ui.base;

public enum  Side{
    LEFT(1<<1),
    TOP(1<<1|1),
    BOTTOM(1),
    RIGHT(1<<2);
    public int value;
    Side(int value) {
        this.value = value;
    }
}
