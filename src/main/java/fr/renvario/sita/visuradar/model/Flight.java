package fr.renvario.sita.visuradar.model;

import fr.renvario.sita.visuradar.data.param.VisualParameters;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;

/**
 * Holds one flight's speed, level, heading and tendency as observable integers, plus a position
 * trail and a position extrapolated ahead in time. The current position is the trail's newest
 * slot, so each update shifts the trail, then recomputes the extrapolation from the shared time
 * horizon.
 */
public class Flight {

	private final int flightNumber;
	private final String callsign;
	private final IntegerProperty groundspeed;
	private final IntegerProperty afl;
	private final IntegerProperty heading;
	private final IntegerProperty tendency;
	private final String type;
	private final Comet comet;
	private final FlightPlan flightPlan;

	// Position du vol
	private final Point position;

	// Position extrapolée du vol
	private final Point extrapolatedPosition;

	/**
	 * Reading this field initializes the Model singleton, which loads parameters and cartography,
	 * before any Flight is built.
	 */
	private static final VisualParameters param = Model.INSTANCE.param;

	/**
	 * The Integer arguments are unboxed, so none may be null.
	 */
	public Flight(Integer flightNumber, String callsign, Integer groundspeed, Integer afl, Integer heading, Integer tendency,
			String type, Point position) {
		this.flightNumber = flightNumber;
		this.callsign = callsign;
		this.groundspeed = new SimpleIntegerProperty(groundspeed);
		this.afl = new SimpleIntegerProperty(afl);
		this.heading = new SimpleIntegerProperty(heading);
		this.tendency = new SimpleIntegerProperty(tendency);
		this.type = type;
		comet = new Comet(position);
		// Shares the trail's newest Point rather than a separate object, so shifting the trail
		// moves the position too.
		this.position = comet.getP1();
		this.extrapolatedPosition = new Point(0.0, 0.0);
		this.flightPlan = new FlightPlan();
		computeExtrapolatedPosition(param.getTimeHorizon());
	}

	public void update(Point position, Integer groundspeed, Integer heading, Integer tendency, Integer afl) {
		this.groundspeed.set(groundspeed);
		this.afl.set(afl);
		this.heading.set(heading);
		this.tendency.set(tendency);
		comet.ajoutCoordonee(position);
		this.position.set(position);
		// The horizon is read again at each update, so a changed parameter applies from the next
		// position report.
		computeExtrapolatedPosition(param.getTimeHorizon());
	}

	/**
	 * Calcule la position extrapolée du vol à un horizon de temps spécifié en
	 * fonction de son cap et de sa vitesse.
	 */
	public final void computeExtrapolatedPosition(double ht) {

		// Horizon de temps en heures
		final double horizonTempoEnHeure = ht / 60.;

		// Donnée du vol
		final double capRad = Math.toRadians(this.heading.get());
		// Heading 0 points toward negative y and 90 toward positive x.
		final double capSin = Math.sin(capRad);
		final double capCos = Math.cos(capRad);

		// Extrapolation
		extrapolatedPosition.setX(position.getX() + groundspeed.get() * horizonTempoEnHeure * capSin);
		// Example: groundspeed 480 and horizon 3 give 0.05 h and a 24-unit offset; at heading 90
		// that is x + 24 with y essentially unchanged.
		extrapolatedPosition.setY(position.getY() - groundspeed.get() * horizonTempoEnHeure * capCos);
	}

	public int getFlightNumber() {
		return flightNumber;
	}

	public String getCallsign() {
		return callsign;
	}

	public int getGroundspeed() {
		return groundspeed.get();
	}

	public int getFlightLevel() {
		return afl.get();
	}

	public int getHeading() {
		return heading.get();
	}

	public int getTendency() {
		return tendency.get();
	}

	public String getType() {
		return type;
	}

	public Comet getComet() {
		return comet;
	}

	public FlightPlan getFlightPlan() {
		return flightPlan;
	}

	public Point getExtrapolatedPosition() {
		return extrapolatedPosition;
	}

	public Point getPosition() {
		return position;
	}

}
