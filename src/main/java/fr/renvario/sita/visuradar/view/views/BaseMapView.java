/*
 * Builds one Polyline child for each polyline of the model's base map. Its stroke width is the
 * parameter width divided by the model's scale factor, set at construction and again on every
 * scale change: width 1 at scale 4 gives 0.25.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.Model;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.shape.Polyline;

/**
 * Fond de carte: one polyline a line of the base map, its stroke divided by the zoom.
 */
public class BaseMapView extends Group {
    private static final Model model = Model.INSTANCE;
    private static final VisualParameters param = model.param;

    public BaseMapView() {
        for (Double[] polylineXYArray : model.getBaseMap().getPolylines()) {
            Polyline polyline = new Polyline();
            polyline.getPoints().addAll(polylineXYArray);
            polyline.setStroke(param.getBaseMapStrokeColor());
            polyline.setStrokeWidth(param.getBaseMapStrokeWidth() / model.getScaleFactor());
            getChildren().add(polyline);
        }

        // zoom
        model.scaleFactorProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                // The cast holds while every child is one of the polylines added above; any other
                // node added to the public child list would throw ClassCastException at the next
                // scale change.
                getChildren().forEach(node -> ((Polyline) node).setStrokeWidth(param.getBaseMapStrokeWidth() / newValue.doubleValue()));
            }
        });
    }

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
