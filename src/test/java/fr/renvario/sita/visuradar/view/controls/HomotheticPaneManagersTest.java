/*
 * Fires synthetic JavaFX mouse and scroll events straight at a RadarView, or at one of its labels,
 * all inside Fx.run. The tests check zooming, stroke scaling, panning and label dragging.
 * Model.INSTANCE is shared by every test, so its scale factor and flight list carry over from one
 * test to the next. The label test removes the flight it adds for that reason. The helpers at the
 * end build the events, and assertAt compares points within 1e-4 to allow for rounding in the
 * transforms.
 */
package fr.renvario.sita.visuradar.view.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.renvario.sita.visuradar.Fx;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.model.Point;
import fr.renvario.sita.visuradar.view.views.ArrowAndLabelView;
import fr.renvario.sita.visuradar.view.views.LabelView;
import fr.renvario.sita.visuradar.view.views.RadarView;
import fr.renvario.sita.visuradar.view.views.SectorView;

import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;

import org.junit.jupiter.api.Test;

class HomotheticPaneManagersTest {
    private final Model model = Model.INSTANCE;

    @Test
    void scrollZoomsAboutThePointerAndEveryViewFollows() throws Exception {
        Fx.run(() -> {
            RadarView radar = new RadarView();
            double scale = model.getScaleFactor();
            Point2D pointed = radar.parentToLocal(120, 80);
            Event.fireEvent(radar, scroll(120, 80, 40));
            // A positive deltaY zooms in.
            assertTrue(model.getScaleFactor() > scale);
            assertAt(120, 80, radar.localToParent(pointed));
            Polyline baseMapLine = Fx.nodes(radar, Polyline.class).get(0);
            // Stroke widths are divided by the scale factor so lines keep the same on-screen
            // width. For example, a base map width of 1 at scale 2 gives 0.5.
            assertEquals(model.param.getBaseMapStrokeWidth() / model.getScaleFactor(), baseMapLine.getStrokeWidth(), 1e-9);
            Polygon sectorSlice = Fx.nodes(Fx.nodes(radar, SectorView.class).get(0), Polygon.class).get(0);
            assertEquals(model.param.getSectorStrokeWidth() / model.getScaleFactor(), sectorSlice.getStrokeWidth(), 1e-9);
            // An equal and opposite scroll brings the scale back to within 1e-9, so the factor for
            // -40 is the inverse of the factor for +40.
            Event.fireEvent(radar, scroll(120, 80, -40));
            assertEquals(scale, model.getScaleFactor(), 1e-9);
        });
    }

    @Test
    void primaryDragPansTheRadarUnderThePointerUntilRelease() throws Exception {
        Fx.run(() -> {
            RadarView radar = new RadarView();
            // A scale other than 1 shows that panning follows pointer movement in parent pixels,
            // whatever the zoom.
            radar.setScale(2.5);
            Point2D grabbed = radar.parentToLocal(10, 10);
            Event.fireEvent(radar, mouse(MouseEvent.MOUSE_PRESSED, 10, 10));
            Event.fireEvent(radar, mouse(MouseEvent.MOUSE_DRAGGED, 20, 15));
            Event.fireEvent(radar, mouse(MouseEvent.MOUSE_DRAGGED, 40, 30));
            Event.fireEvent(radar, mouse(MouseEvent.MOUSE_RELEASED, 40, 30));
            // The drags add up to (30,20) from (10,10), and the grabbed point ends under the
            // pointer at (40,30).
            assertAt(40, 30, radar.localToParent(grabbed));
            // A drag after release must not move the radar, since the pan only lasts from press to
            // release.
            Event.fireEvent(radar, mouse(MouseEvent.MOUSE_DRAGGED, 90, 90));
            assertAt(40, 30, radar.localToParent(grabbed));
        });
    }

    @Test
    void primaryDragOnALabelMovesItAndItsArrowButNotTheRadar() throws Exception {
        Fx.run(() -> {
            RadarView radar = new RadarView();
            radar.setScale(2);
            model.getFlightList().addFlight(new Flight(9002, "TST9002", 400, 300, 0, 0, "A320", new Point(10, 10)));
            LabelView label = Fx.nodes(radar, LabelView.class).get(0);
            Line arrow = Fx.nodes(Fx.nodes(radar, ArrowAndLabelView.class).get(0), Line.class).get(0);
            double radarTx = radar.txProperty().get();
            // The grab point lies inside the label. It is given in scene coordinates because the
            // events carry scene x and y.
            Point2D grabbed = label.localToScene(5, 5);
            Event.fireEvent(label, mouse(MouseEvent.MOUSE_PRESSED, grabbed.getX(), grabbed.getY()));
            Event.fireEvent(label, mouse(MouseEvent.MOUSE_DRAGGED, grabbed.getX() + 30, grabbed.getY() + 20));
            Event.fireEvent(label, mouse(MouseEvent.MOUSE_RELEASED, grabbed.getX() + 30, grabbed.getY() + 20));
            assertAt(grabbed.getX() + 30, grabbed.getY() + 20, label.localToScene(5, 5));
            // The arrow's end follows the label's layout X plus its translation, so moving the
            // label redraws its arrow.
            assertEquals(label.getLayoutX() + label.txProperty().get(), arrow.getEndX(), 1e-9);
            // The radar's translation is unchanged, so the label's drag did not also pan the
            // radar.
            assertEquals(radarTx, radar.txProperty().get(), 1e-9);
            model.getFlightList().removeFlight(9002);
        });
    }

    private static void assertAt(double x, double y, Point2D p) {
        assertEquals(x, p.getX(), 1e-4);
        assertEquals(y, p.getY(), 1e-4);
    }

    /**
     * Arguments after the click count are shift, control, alt, meta, primary, middle and secondary
     * button down, synthesized, popup trigger and still since press. Only primary is true. The
     * scene and screen positions are the same, and there is no pick result.
     */
    private static MouseEvent mouse(EventType<MouseEvent> type, double x, double y) {
        return new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, false, null);
    }

    /**
     * This is a vertical scroll only: deltaX is 0, the total delta equals deltaY, there are no
     * modifier keys, no text units and no touches.
     */
    private static ScrollEvent scroll(double x, double y, double deltaY) {
        return new ScrollEvent(ScrollEvent.SCROLL, x, y, x, y, false, false, false, false, false, false,
                0, deltaY, 0, deltaY, ScrollEvent.HorizontalTextScrollUnits.NONE, 0,
                ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null);
    }
}
