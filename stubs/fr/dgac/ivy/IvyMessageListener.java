/*
 * Stand-in for the Ivy software bus library (see Ivy): called with the groups of a bound regex.
 */
package fr.dgac.ivy;

public interface IvyMessageListener {
	void receive(IvyClient client, String[] args);
}
