// Stand-in for the CNZZ-style statistics agent's event kinds; getValue is the number an event
// record starts with.
package unnamed;

public enum EventType {
	PAGE_VIEW(1),
	SESSION_END(2);

	private int value;

	EventType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
