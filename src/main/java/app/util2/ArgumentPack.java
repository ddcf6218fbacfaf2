/*
 * Wraps a varargs argument list as one object with a final array field.
 */
package app.util2;

public final class ArgumentPack {

	public final Object[] values;

	public ArgumentPack(Object... values) {
		// Stores the array itself, so an array the caller passes stays shared.
		this.values = values;
	}
}
