package fr.quabevex.statemachine.geometry;

/**
 * Position carried by the positional events.
 */
public class Point
{
	public double x, y;

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
