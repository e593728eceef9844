/*
 * Plain holder for a slice count and the start and end offsets SizeCounterTask fills in.
 */
package ads.pool;

public class AdSize {
    public int count;
    public int endIndex;
    public int startIndex;
}
