/*
 * A pointer-up event with no extra fields; constructors forward unchanged to PositionalEvent,
 * defaulting cursor id and angle to 0 when omitted.
 */
package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

public class Release<Item> extends PositionalEvent<Item>
{
	public Release(Point p_, Item s_)
	{
		super(p_, s_);
	}
	public Release(int cursorid_, Point p_, Item s_)
	{
		super(cursorid_, p_, s_);
	}
	public Release(int cursorid_, Point p_, Item s_, float angRad)
	{
		super(cursorid_, p_, s_, angRad);
	}
}
