/*
 * Builds the static airspace layer from the model singleton. It puts one SectorView per sector
 * into a sub-group, then one BeaconView per beacon into a second sub-group stacked above the
 * sectors. Beacon views are also indexed by beacon code, so flight plan views can look up their
 * positions. The beacon group's visibility follows the model's beacon display flag.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Airspace;
import fr.renvario.sita.visuradar.model.Model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;

public class AirspaceView extends Group {
    private final Airspace airspace;
    private final Group sectorsGroup;
    private final Group beaconsGroup;

    /**
     * Keyed by beacon.getCode(), not by the key of the airspace beacon map. If two beacons share a
     * code, the later one replaces the earlier map entry, but both stay drawn.
     */
    private final Map<String, BeaconView> beaconViewsByNameHashMap;

    public AirspaceView() {
        airspace = Model.INSTANCE.getAirspace();
        sectorsGroup = new Group();
        Set<String> keysSecteurs = airspace.getSectorsByNameMap().keySet();
        for (String key : keysSecteurs) {
            SectorView sectorView = new SectorView(airspace.getSectorsByNameMap().get(key));
            sectorsGroup.getChildren().add(sectorView);
        }
        // Added before the beacons group, so beacons draw on top of sectors.
        getChildren().add(sectorsGroup);
        beaconsGroup = new Group();
        beaconViewsByNameHashMap = new HashMap<>();
        airspace.getBeaconsByNameMap().forEach((name, beacon) -> {
            BeaconView beaconView = new BeaconView(beacon);
            beaconsGroup.getChildren().add(beaconView);
            beaconViewsByNameHashMap.put(beacon.getCode(), beaconView);
        });
        getChildren().add(beaconsGroup);
        // Bound rather than set, so toggling the model property shows or hides all beacons
        // together. While bound, the group's visibility can only change through that property.
        beaconsGroup.visibleProperty().bind(Model.INSTANCE.beaconsAreDisplayedProperty());
    }

    public Map<String, BeaconView> getBeaconViewsByNameHashMap() {
        return beaconViewsByNameHashMap;
    }

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
