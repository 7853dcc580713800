package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

/**
 * Release event that can carry a cursor id and an orientation in radians.
 */
public class Release<Item> extends PositionalEvent
{
	public Release(Point p_, Object s_)
	{
		super(p_, s_);
	}
	public Release(int cursorid_, Point p_, Object s_)
	{
		super(cursorid_, p_, s_);
	}
	public Release(int cursorid_, Point p_, Object s_, float angRad)
	{
		super(cursorid_, p_, s_, angRad);
	}
}
