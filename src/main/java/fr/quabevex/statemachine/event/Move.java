/*
 * A pointer-movement event that adds no fields of its own; each constructor passes its arguments
 * straight to PositionalEvent, where omitted cursor id and angle become 0.
 */
package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

public class Move<Item> extends PositionalEvent<Item>
{
	public Move(Point p_, Item s_)
	{
		super(p_, s_);
	}
	public Move(int cursorid_, Point p_, Item s_)
	{
		super(cursorid_, p_, s_);
	}
	public Move(int cursorid_, Point p_, Item s_, float angRad)
	{
		super(cursorid_, p_, s_, angRad);
	}

}
