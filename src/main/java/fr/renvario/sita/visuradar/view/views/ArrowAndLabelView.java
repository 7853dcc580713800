/*
 * Draws a flight label offset from the aircraft and a line joining the local origin to that label.
 * The superclass keeps the whole pane at a constant screen size.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;

import javafx.scene.control.ContextMenu;
import javafx.scene.shape.Line;

public class ArrowAndLabelView extends SizeInvariantHomotheticPane {
    private final LabelView label;
    private final Line arrow;

     public ArrowAndLabelView(Flight flight) {
        label = new LabelView(flight);
        label.setLayoutX(Model.INSTANCE.param.getLabelOffsetX());
        label.setLayoutY(Model.INSTANCE.param.getLabelOffsetY());
        arrow = new Line();
        arrow.setStroke(Model.INSTANCE.param.getLabelArrowStrokeColor());
        arrow.setStartX(0);
        arrow.setStartY(0);
        // The line end follows the label's translation plus its layout offset, so dragging the
        // label drags the line end. In y it aims at half the label height. Offset (20, -30), tx 5,
        // ty 0 and height 40 give an end of (25, -10).
        arrow.endXProperty().bind(label.txProperty().add(label.layoutXProperty()));
        arrow.endYProperty().bind(label.tyProperty().add(label.layoutYProperty()).add(label.heightProperty().divide(2)));
        getChildren().add(label);
        getChildren().add(arrow);
    }

    /**
     * Attaches the menu to the inner Label control, so it belongs to the text and not to the line.
     */
    public void setContextMenu(ContextMenu cm) { label.label.setContextMenu(cm); }

}
