/*
 * Parses each bus message matching one of the three patterns on the Ivy receiving thread, then
 * hands the work to Platform.runLater, so the shared flight list is only read and changed on the
 * JavaFX thread. Track creates or updates a flight, FlightPlan fills in a listed flight's plan,
 * and FlightDeleted removes one.
 */
package fr.renvario.sita.visuradar.communication;

import fr.dgac.ivy.Ivy;
import fr.dgac.ivy.IvyClient;
import fr.dgac.ivy.IvyException;
import fr.dgac.ivy.IvyMessageListener;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.FlightList;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.model.Point;

import javafx.application.Platform;

/**
 * Joins the Ivy bus and applies the traffic messages to the model's flight list on the JavaFX
 * thread, where RadarView's listener builds and drops the views.
 */
public class CommunicationManager {
	private final Ivy bus;
	/**
	 * Taken once from the model singleton when the manager is built; every handler below works on
	 * this same list.
	 */
	private final FlightList flightList = Model.INSTANCE.getFlightList();

	public CommunicationManager() throws IvyException {
		bus = new Ivy("VisuRadar", "VisuRadar ready", null);

		// Track Flight=N CallSign=CS Type=T X=x Y=y Heading=h Speed=gs Afl=fl Tendency=t
		bus.bindMsg("^Track Flight=(\\d+) CallSign=(\\S+) Type=(\\S+) X=(\\S+) Y=(\\S+) Heading=(-?\\d+) Speed=(\\d+) Afl=(\\d+) Tendency=(-?\\d+)", new IvyMessageListener() {
			@Override
			public void receive(IvyClient client, String[] args) {
				// Values are parsed here, before runLater, so one that does not parse throws on
				// the Ivy thread and the model is left untouched. A Flight number too long for an
				// int is one example.
				final Integer flightNumber = Integer.valueOf(args[0]);
				final Point position = new Point(Double.parseDouble(args[3]), Double.parseDouble(args[4]));
				final Integer heading = Integer.valueOf(args[5]);
				final Integer groundspeed = Integer.valueOf(args[6]);
				final Integer afl = Integer.valueOf(args[7]);
				final Integer tendency = Integer.valueOf(args[8]);
				Platform.runLater(new Runnable() {
					@Override
					public void run() {
						if (flightList.haveFlight(flightNumber)) {
							// The call sign and type, args[1] and args[2], are only read when the
							// flight is created; update is not given them.
							flightList.getFlight(flightNumber).update(position, groundspeed, heading, tendency, afl);
						} else {
							flightList.addFlight(new Flight(flightNumber, args[1], groundspeed, afl, heading, tendency, args[2], position));
						}
					}
				});
			}
		});

		// FlightPlan Flight=N Dep=D Arr=A Route=B1 B2 B3, for a known flight only
		bus.bindMsg("^FlightPlan Flight=(\\d+) Dep=(\\S*) Arr=(\\S*) Route=(.*)$", new IvyMessageListener() {
			@Override
			public void receive(IvyClient client, String[] args) {
				final Integer flightNumber = Integer.valueOf(args[0]);
				Platform.runLater(new Runnable() {
					@Override
					public void run() {
						if (flightList.haveFlight(flightNumber)) {
							// A route of "B1 B2 B3" splits on single spaces into three names, and
							// an empty route gives one empty name.
							flightList.getFlight(flightNumber).getFlightPlan().set(args[1], args[2], args[3].split(" "));
						}
					}
				});
			}
		});

		// FlightDeleted Flight=N
		bus.bindMsg("^FlightDeleted Flight=(\\d+)", new IvyMessageListener() {
			@Override
			public void receive(IvyClient client, String[] args) {
				final Integer flightNumber = Integer.valueOf(args[0]);
				Platform.runLater(new Runnable() {
					@Override
					public void run() {
						flightList.removeFlight(flightNumber);
					}
				});
			}
		});

		// Started last, once all three bindings exist; the tests pick the bus used by start(null)
		// by setting the IVYBUS system property first.
		bus.start(null);
	}

	/**
	 * Leaves the bus.
	 */
	public void stop() {
		bus.stop();
	}
}
