/*
 * Holds the data shared by press, move and release events: which cursor fired, where, at what
 * angle, and the item involved, all as public mutable fields set once by a constructor.
 */
package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

public class PositionalEvent<Item> extends Event {

	/**
	 * Package-private, so only classes in this package can call it; this form sets both cursor id
	 * and orientation to 0.
	 */
	PositionalEvent(Point p_, Item s_)
	{
		super();
		this.cursorID = 0;
		this.p = p_;
		this.graphicItem = s_;
		this.orientation = 0.0F;
	}
	PositionalEvent(int cursorid_, Point p_, Item s_)
	{
		this.cursorID = cursorid_;
		this.p = p_;
		this.graphicItem = s_;
		orientation = 0.0F;
	}
	PositionalEvent(int cursorid_, Point p_, Item s_, float o_)
	{
		this.cursorID = cursorid_;
		this.p = p_;
		this.graphicItem = s_;
		orientation = o_;
	}
	public int cursorID;
	public Point p;
	/**
	 * Angle in radians (the subclasses call it angRad); 0 unless given.
	 */
	public float orientation;
	public Item graphicItem;
}
