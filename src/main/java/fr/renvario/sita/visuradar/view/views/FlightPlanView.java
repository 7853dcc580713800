/*
 * Draws a flight's planned route as a polyline through the positions of its beacon views, looked
 * up by name in the shared beacon map. The route is redrawn whenever the plan's route list
 * changes. The stroke width is divided by the model's zoom factor, so the line keeps the same
 * screen thickness. The view starts hidden.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.FlightPlan;
import fr.renvario.sita.visuradar.model.Model;

import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

public class FlightPlanView extends Group {
    private Path path;
    private Flight flight;
    private FlightPlan flightPlan;
    private Map<String,BeaconView> beaconViewsByNameHashMap;


    public FlightPlanView(Flight flight, Map<String,BeaconView> beaconViewsByNameHashMap) {
        this.flight = flight;
        flightPlan = flight.getFlightPlan();
        this.beaconViewsByNameHashMap = beaconViewsByNameHashMap;
        path = new Path();
        path.setStroke(Color.LIGHTCYAN);
        // The initial width uses the zoom at construction, and the listener below keeps it in step
        // afterwards. At zoom 4 the width is 0.5 map units.
        path.setStrokeWidth(2.0/Model.INSTANCE.getScaleFactor());
        getChildren().add(path);
        // Hidden at construction, so the route appears only once something else makes this group
        // visible.
        setVisible(false);
        drawRoute();
        flightPlan.routeProperty().addListener(new ListChangeListener<String>() {
            @Override
            public void onChanged(Change<? extends String> c) {
                drawRoute();
            }
        });
        // zoom
        Model.INSTANCE.scaleFactorProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                path.setStrokeWidth(2/newValue.doubleValue());
            }
        });
    }

    private void drawRoute() {
        // Cleared first so each redraw replaces the previous route instead of appending to it.
        path.getElements().clear();
        int i = 0;
        try{
            // The first beacon becomes a MoveTo and each later one a LineTo, joining beacons in
            // route order at their layout positions.
            BeaconView beacon = beaconViewsByNameHashMap.get(flightPlan.getRoute(0));
            MoveTo first = new MoveTo(beacon.getLayoutX(), beacon.getLayoutY());
            path.getElements().add(first);
            for (i=1; i < flightPlan.getRoute().length; i++) {
                beacon = beaconViewsByNameHashMap.get(flightPlan.getRoute(i));
                LineTo next = new LineTo(beacon.getLayoutX(), beacon.getLayoutY());
                path.getElements().add(next);
            }
        } catch (NullPointerException e) {
            String error = "FlightPlanView : balise "+flightPlan.getRoute(i)+" inexistante, d\u00e9clar\u00e9e dans le plan de vol de "+flight.getCallsign()+". Sa trajectoire incompl\u00e8te ne pourra pas \u00eatre affich\u00e9e.";
            System.err.println(error);
        }
    }

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
