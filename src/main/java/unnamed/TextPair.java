/*
 * Holder for a text and a label, both starting as empty strings rather than null.
 */
package unnamed;

public final class TextPair
{
	public String text, label;
	private Object tag;

	public TextPair()
	{
		text = "";
		label = "";
		tag = null;
	}
}
