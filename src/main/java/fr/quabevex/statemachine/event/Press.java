/*
 * A pointer-down event with no extra fields; constructors forward unchanged to PositionalEvent, so
 * it carries the same data as Move and Release.
 */
package fr.quabevex.statemachine.event;

import fr.quabevex.statemachine.geometry.Point;

public class Press<Item> extends PositionalEvent<Item>
{
	public Press(Point p_, Item s_)
	{
		super(p_, s_);
	}
	public Press(int cursorid_, Point p_, Item s_)
	{
		super(cursorid_, p_, s_);
	}
	public Press(int cursorid_, Point p_, Item s_, float angRad)
	{
		super(cursorid_, p_, s_, angRad);
	}
}
