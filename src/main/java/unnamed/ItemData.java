/*
 * Plain holder for a list item's index, title and subtitle, with no defaults set.
 */
package unnamed;

public final class ItemData
{
	public int index;
	public String title;
	public String subtitle;
}
