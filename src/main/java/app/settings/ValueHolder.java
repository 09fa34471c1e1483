/*
 * Mutable pair of an int, default 0, and a string, default null, with a getter and setter for
 * each.
 */
package app.settings;

public class ValueHolder {
	public int number;
	public String text;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setText(String t) {
		text = t;
	}

	public String getText() {
		return text;
	}
}
