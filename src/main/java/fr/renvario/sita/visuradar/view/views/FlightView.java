/*
 * Groups a flight's comet, speed vector and label into one node whose layout position is bound to
 * the flight's position. All three children are therefore drawn in coordinates relative to the
 * aircraft. Because they are added in that order, the label is drawn on top.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Flight;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;

public class FlightView extends Group {
    private final CometView cometView;
    private final SpeedVectorView speedVectorView;
    private final ArrowAndLabelView arrowAndLabelView;

    public FlightView(Flight flight) {

        cometView = new CometView(flight.getComet());
        speedVectorView = new SpeedVectorView(flight);
        arrowAndLabelView = new ArrowAndLabelView(flight);

        getChildren().addAll(cometView, speedVectorView, arrowAndLabelView);

        // Because of the binding, the whole group moves with the flight and no child needs its own
        // translation for position.
        layoutXProperty().bind(flight.getPosition().xProperty());
        layoutYProperty().bind(flight.getPosition().yProperty());
    }

    public ArrowAndLabelView getLabel() { return arrowAndLabelView; }

    @Override
    public final ObservableList<Node> getChildren(){
        return super.getChildren();
    }
}
