/*
 * Empty base type for events; the positional press, move and release events extend it through
 * PositionalEvent.
 */
package fr.quabevex.statemachine.event;

public class Event { }
