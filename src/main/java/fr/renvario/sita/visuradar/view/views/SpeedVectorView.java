/*
 * Draws a flight's speed vector as a line from the group origin to the extrapolated position. Its
 * stroke width is divided by the model zoom to keep a constant screen thickness.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.shape.Line;

public class SpeedVectorView extends Group {
    private static final Model model = Model.INSTANCE;
    private static final VisualParameters param = model.param;
    private final Line vector;

    public SpeedVectorView(Flight flight)
    {
         vector = new Line();

        //Vector from the comet head to the extrapolated position
        vector.setStartX(0);
        vector.setStartY(0);
        // The end points are bound as the extrapolated position minus the comet head, so the line
        // lives in the head's local frame and follows both points without listeners. A head at
        // (100, 50) and an extrapolated position of (130, 40) give an end of (30, -10).
        vector.endXProperty().bind(flight.getExtrapolatedPosition().xProperty().subtract(flight.getComet().getP1().xProperty()));
        vector.endYProperty().bind(flight.getExtrapolatedPosition().yProperty().subtract(flight.getComet().getP1().yProperty()));
        vector.setStroke(param.getSpeedVectorColor());
        // The initial width uses the zoom at construction, and the listener below keeps it in
        // step. A width of 3 at zoom 2 gives 1.5 map units.
        vector.setStrokeWidth(param.getSpeedVectorStrokeWidth() / Model.INSTANCE.getScaleFactor());

        getChildren().add(vector);

        //Gestion du scaleFactor
        model.scaleFactorProperty().addListener(new ChangeListener<Number>() {
             @Override
             public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                 vector.setStrokeWidth(param.getSpeedVectorStrokeWidth() / newValue.doubleValue());
             }
        });
    }

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
