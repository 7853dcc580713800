/*
 * Builds the full View from the cartography files set in the parameters and counts the sectors,
 * beacons and base map lines it shows. It then drives the background context menu on the FX
 * thread. The counts depend on those files. The menu test flips the beacons twice and removes its
 * flight so the shared Model.INSTANCE ends as it started, but it leaves the time horizon at the
 * value of its first item.
 */
package fr.renvario.sita.visuradar.view.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.renvario.sita.visuradar.Fx;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.model.Point;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;

class ViewTest {
    private final Model model = Model.INSTANCE;

    @Test
    void viewShowsTheSectorsAtTheLevelTheBeaconsAndTheBaseMap() throws Exception {
        View view = Fx.call(View::new);
        List<SectorView> sectors = Fx.nodes(view, SectorView.class);
        // Sector names come from the Text nodes inside each SectorView and are sorted, so the
        // order of the views doesn't matter.
        List<String> names = sectors.stream().flatMap(sector -> Fx.nodes(sector, Text.class).stream())
                .map(Text::getText).sorted().collect(Collectors.toList());
        // At level 300: SUD has two slices, EST one (its other is lower), CENTRE none.
        assertEquals(4, sectors.size());
        assertEquals(List.of("EST", "NORD", "OUEST", "SUD", "SUD"), names);
        // There are 12 beacon views and 3 base map polylines, from the configured files.
        assertEquals(12, Fx.nodes(view, BeaconView.class).size());
        assertEquals(3, Fx.nodes(view, Polyline.class).size());
    }

    @Test
    void backgroundMenuTogglesTheBeaconsAndSetsTheTimeHorizon() throws Exception {
        Fx.run(() -> {
            View view = new View();
            ContextMenu menu = view.getContextMenu();
            // The parent of a BeaconView is the group whose visibility the menu toggles.
            Node beacons = Fx.nodes(view, BeaconView.class).get(0).getParent();
            boolean shown = model.getBeaconsAreDisplayed();
            // The first item toggles the beacons. It is fired twice so the display ends where it
            // began.
            menu.getItems().get(0).fire();
            assertEquals(!shown, model.getBeaconsAreDisplayed());
            // The choice is stored in the parameters as well as the model, so it can be saved.
            assertEquals(!shown, model.param.getBeaconsAreDisplayed());
            assertEquals(!shown, beacons.isVisible());
            menu.getItems().get(0).fire();
            assertEquals(shown, beacons.isVisible());

            // 600 kt due east: 90 NM in 9 minutes, 30 NM in 3.
            Flight flight = new Flight(9001, "TST9001", 600, 300, 90, 0, "A320", new Point(0, 0));
            model.getFlightList().addFlight(flight);
            // The second item is a submenu of horizons. Its third entry sets 9 minutes and its
            // first sets 3.
            Menu horizon = (Menu) menu.getItems().get(1);
            horizon.getItems().get(2).fire();
            assertEquals(9, model.param.getTimeHorizon());
            // The extrapolated position updates as soon as the horizon changes, without adding the
            // flight again.
            assertEquals(90, flight.getExtrapolatedPosition().getX(), 1e-9);
            horizon.getItems().get(0).fire();
            assertEquals(30, flight.getExtrapolatedPosition().getX(), 1e-9);
            model.getFlightList().removeFlight(9001);
        });
    }
}
