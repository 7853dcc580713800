/*
 * Root radar pane, driven by the model's scale factor, stacking airspace, base map, flight plans
 * and flights in that order so flights draw on top. It mirrors the model's observable flight map:
 * each added flight gets a FlightView and a FlightPlanView, both indexed by flight number, and a
 * removal takes both out again. The beacon views built by the airspace layer are shared with every
 * flight plan view for route lookup. Pan and zoom managers are attached at the end of
 * construction.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.controls.HomotheticPanePanManager;
import fr.renvario.sita.visuradar.view.controls.HomotheticPaneZoomManager;
import fr.renvario.sita.visuradar.view.controls.MenusManager;

import java.util.HashMap;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableMap;
import javafx.scene.Group;

public class RadarView extends TranslatableHomotheticPane {
    private final Map<String,BeaconView> beaconViewsByNameHashMap;
    /**
     * Keyed by flight number, so a removal can find the views from the removed Flight alone.
     */
    private final ObservableMap<Integer, FlightView> flightViewsByFlightNumberObservableMap = FXCollections.observableMap(new HashMap<>());
    private final ObservableMap<Integer, FlightPlanView> flightPlanViewsByFlightNumberObservableMap = FXCollections.observableMap(new HashMap<>());

    private final BaseMapView baseMapView;
    private final AirspaceView airspaceView;
    private final Group flightViewsGroup;
    private final Group flightPlanViewsGroup;

    public RadarView() {
        // Receives the model's scale factor property itself, unlike the panes that pass a fixed 1.
        super(Model.INSTANCE.scaleFactorProperty());

        airspaceView =  new AirspaceView();
        // Taken before any flight view exists, because each FlightPlanView resolves its route
        // against this map when it is built.
        beaconViewsByNameHashMap = airspaceView.getBeaconViewsByNameHashMap();
        baseMapView = new BaseMapView();
        flightViewsGroup = new Group();
        // Flights already in the model map at this point get no views, because the listener only
        // reports later changes.
        addFlightListListener();
        flightPlanViewsGroup = new Group();
        getChildren().addAll(airspaceView, baseMapView, flightPlanViewsGroup, flightViewsGroup);

        new HomotheticPanePanManager(this);
        new HomotheticPaneZoomManager(this);
    }

    private void addFlightListListener() {
        Model.INSTANCE.getFlightList().getFlightsByFlightNumberObservableMap().addListener((MapChangeListener<Integer, Flight>) c -> {
            if (c.wasAdded()) {
                createFlight(c.getValueAdded());
            } else if (c.wasRemoved()) {
                // Removed at once, like a creation, so a flight added again under the same number
                // keeps its new views.
                deleteFlight(c.getValueRemoved());
            }
        });
    }

    /**
     * The FlightView supplies the label and the FlightPlanView is what the menu acts on, so the
     * context menu is assigned last, once both exist.
     */
    private void createFlight(Flight flight) {

        //Creating FlightView and adding it to the group of all the FlightViews
        FlightView flightView = new FlightView(flight);
        flightViewsGroup.getChildren().add(flightView);
        //Adding it to the map of all the FlightViews
        flightViewsByFlightNumberObservableMap.put(flight.getFlightNumber(), flightView);

        //Creating FlightPlanView
        FlightPlanView flightPlanView = new FlightPlanView(flight, beaconViewsByNameHashMap);
        flightPlanViewsGroup.getChildren().add(flightPlanView);
        flightPlanViewsByFlightNumberObservableMap.put(flight.getFlightNumber(), flightPlanView);

        //Creating and assigning ContextMenu
        MenusManager.createAndManageLabelContextMenu(flightView.getLabel(), flightPlanView);
    }

    /**
     * Looks the views up by number rather than by Flight object, and removes each one from both
     * its map and its group.
     */
    private void deleteFlight(Flight flight) {
        int flightNumber = flight.getFlightNumber();
        FlightView flightView = flightViewsByFlightNumberObservableMap.remove(flightNumber);
        flightViewsGroup.getChildren().remove(flightView);
        FlightPlanView flightPlanView = flightPlanViewsByFlightNumberObservableMap.remove(flightNumber);
        flightPlanViewsGroup.getChildren().remove(flightPlanView);
    }


}
