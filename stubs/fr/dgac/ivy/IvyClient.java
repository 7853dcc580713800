/*
 * Stand-in for the Ivy software bus library (see Ivy): the agent a message came from.
 */
package fr.dgac.ivy;

public class IvyClient {
	IvyClient() { }
}
