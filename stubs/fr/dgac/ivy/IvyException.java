/*
 * Stand-in for the Ivy software bus library (see Ivy): a bus that can't be joined.
 */
package fr.dgac.ivy;

public class IvyException extends Exception {
	public IvyException(String message) {
		super(message);
	}
}
