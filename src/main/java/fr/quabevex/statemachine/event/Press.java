package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

/**
 * Press event that can carry a cursor id and an orientation in radians.
 */
public class Press<Item> extends PositionalEvent
{
	public Press(Point p_, Object s_)
	{
		super(p_, s_);
	}
	public Press(int cursorid_, Point p_, Object s_)
	{
		super(cursorid_, p_, s_);
	}
	public Press(int cursorid_, Point p_, Object s_, float angRad)
	{
		super(cursorid_, p_, s_, angRad);
	}
}
