/*
 * Runs one flight through its whole life over the Ivy bus. A second agent named Simulator sends
 * Track, FlightPlan and FlightDeleted lines, and the test checks the shared Model's flight list
 * and the nodes of a RadarView. Bus listeners run on the bus's own daemon thread, so each step
 * polls with Fx.waitFor before it asserts. Both agents are stopped in the finally block, whatever
 * fails.
 */
package fr.renvario.sita.visuradar.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.dgac.ivy.Ivy;
import fr.renvario.sita.visuradar.Fx;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.FlightList;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.model.Point;
import fr.renvario.sita.visuradar.view.views.FlightView;
import fr.renvario.sita.visuradar.view.views.RadarView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javafx.scene.shape.LineTo;
import javafx.scene.shape.Path;

import org.junit.jupiter.api.Test;

class CommunicationManagerTest {

	@Test
	void busMessagesAddMoveRouteAndRemoveAFlight() throws Exception {
		Fx.freeBus();
		FlightList flights = Model.INSTANCE.getFlightList();
		RadarView radar = Fx.call(RadarView::new);
		// The manager is created before the simulator starts. With the bus shown, the first agent
		// on a domain listens, and each later agent connects to it and has its lines relayed.
		CommunicationManager manager = new CommunicationManager();
		Ivy simulator = new Ivy("Simulator", null, null);
		simulator.start(null);
		try {
			simulator.sendMsg("Track Flight=77 CallSign=TST77 Type=A320 X=10.0 Y=-20.0 Heading=90 Speed=480 Afl=310 Tendency=1");
			Fx.waitFor(() -> flights.haveFlight(77) && Fx.nodes(radar, FlightView.class).size() == 1);
			simulator.sendMsg("Track Flight=77 CallSign=TST77 Type=A320 X=12.5 Y=-20.0 Heading=90 Speed=480 Afl=320 Tendency=1");
			// Exact comparison is safe because 12.5 is parsed from the same text each time.
			Fx.waitFor(() -> flights.getFlight(77).getPosition().getX() == 12.5);
			assertEquals(320, flights.getFlight(77).getFlightLevel());
			// The comet's P2 still holds the first track's X of 10.0, so the flight keeps its
			// earlier position after moving.
			assertEquals(10.0, flights.getFlight(77).getComet().getP2().getX());

			// A route through known beacons is drawn through them: LATUR SOMIV BELUS, BELUS at 5,20.
			simulator.sendMsg("FlightPlan Flight=77 Dep=LFPG Arr=LFML Route=LATUR SOMIV BELUS");
			// The same Path node is kept and checked again after the second plan, which assumes
			// the view reuses it rather than replacing it.
			Path path = Fx.call(() -> Fx.nodes(radar, Path.class).get(0));
			Fx.waitFor(() -> path.getElements().size() == 3);
			LineTo last = (LineTo) path.getElements().get(2);
			assertEquals(5, last.getX());
			assertEquals(20, last.getY());

			// One through an unknown beacon stops there.
			PrintStream err = System.err;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// Autoflush makes sure the error line is in the buffer before the check on 60.
			System.setErr(new PrintStream(printed, true));
			try {
				simulator.sendMsg("FlightPlan Flight=77 Dep=LFPG Arr=LFML Route=LATUR NOWHERE BELUS");
				// Only the part before NOWHERE remains, here just LATUR, so the list drops from 3
				// elements to 1.
				Fx.waitFor(() -> path.getElements().size() == 1);
			} finally {
				System.setErr(err);
			}
			assertTrue(printed.toString().contains("balise NOWHERE inexistante"));

			// Removed and added again under the same number in one go, only the new flight is shown.
			Fx.run(() -> {
				flights.removeFlight(77);
				flights.addFlight(new Flight(77, "TST77", 480, 320, 90, 1, "A320", new Point(30.0, -20.0)));
			});
			// A layout X of 30 shows the remaining FlightView is the new flight, not the removed
			// one at 12.5.
			assertEquals(30.0, Fx.call(() -> Fx.nodes(radar, FlightView.class).get(0).getLayoutX()));

			simulator.sendMsg("FlightDeleted Flight=77");
			Fx.waitFor(() -> !flights.haveFlight(77) && Fx.nodes(radar, FlightView.class).isEmpty());
		} finally {
			simulator.stop();
			manager.stop();
		}
	}
}
