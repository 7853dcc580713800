/*
 * Keeps a trail of the five latest positions of a flight, p1 newest and p5 oldest.
 */
package fr.renvario.sita.visuradar.model;

public class Comet {

	private final Point p1;
	private final Point p2;
	private final Point p3;
	private final Point p4;
	private final Point p5;

	/**
	 * All five slots start at p, so the trail begins as a single point.
	 */
	public Comet(Point p) {

		this.p1 = new Point(p);
		this.p2 = new Point(p);
		this.p3 = new Point(p);
		this.p4 = new Point(p);
		this.p5 = new Point(p);
	}

	public void ajoutCoordonee(Point p) {

		// Shifting from the oldest slot first keeps each value from being overwritten before it
		// moves; the Point objects stay the same and only their coordinates change.
		p5.setX(p4.xProperty().get());
		p5.setY(p4.yProperty().get());

		p4.setX(p3.xProperty().get());
		p4.setY(p3.yProperty().get());

		p3.setX(p2.xProperty().get());
		p3.setY(p2.yProperty().get());

		p2.setX(p1.xProperty().get());
		p2.setY(p1.yProperty().get());

		p1.setX(p.xProperty().get());
		p1.setY(p.yProperty().get());
	}

	public Point getP1() {
		return p1;
	}

	public Point getP2() {
		return p2;
	}

	public Point getP3() {
		return p3;
	}

	public Point getP4() {
		return p4;
	}

	public Point getP5() {
		return p5;
	}
}
