/*
 * Keeps x and y as separate DoubleProperty objects, so each coordinate can be bound to or listened
 * on. The copy constructor makes new, unlinked properties, while set changes this point's own
 * properties so existing bindings follow.
 */
package fr.renvario.sita.visuradar.model;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Observable position, in nautical miles from the radar centre, y pointing down.
 */
public class Point {

	private final DoubleProperty x;
	private final DoubleProperty y;

	public Point(double x, double y) {
		this.x = new SimpleDoubleProperty(x);
		this.y = new SimpleDoubleProperty(y);
	}

	public Point(Point p) {
		this(p.getX(), p.getY());
	}

	public void set(Point p) {
		setX(p.getX());
		setY(p.getY());
	}

	public double getX() {
		return x.get();
	}

	public void setX(double x) {
		this.x.set(x);
	}

	public DoubleProperty xProperty() {
		return x;
	}

	public double getY() {
		return y.get();
	}

	public void setY(double y) {
		this.y.set(y);
	}

	public DoubleProperty yProperty() {
		return y;
	}
}
