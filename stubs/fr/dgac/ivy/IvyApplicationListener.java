/*
 * Stand-in for the Ivy software bus library (see Ivy): an agent's listener for the bus's life;
 * nothing here calls it.
 */
package fr.dgac.ivy;

public interface IvyApplicationListener { }
