package eu.renvizo.lightsaber;

/**
 * A named pair of ints. DrawOnTop keeps a sound id in first and the stream id of its last play in
 * second.
 */
public class IntPair {
	public final String name;
	public int first;
	public int second;

	public IntPair(String name, int value) {
		this.name = name;
		this.first = value;
		this.second = value;
	}
}
