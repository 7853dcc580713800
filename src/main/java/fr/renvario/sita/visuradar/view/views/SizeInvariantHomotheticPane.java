/*
 * Cancels the map zoom for its content. It passes a fixed factor of 1 upward, then applies a scale
 * of one over the model zoom, pivoting at its origin, at construction and on every zoom change. At
 * zoom 4 the content is drawn at scale 0.25.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Model;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class SizeInvariantHomotheticPane extends TranslatableHomotheticPane {

    public SizeInvariantHomotheticPane()
    {
        super(new SimpleDoubleProperty(1));
        // The (0, 0) pivot keeps the pane's origin, its anchored point, fixed while the content
        // shrinks or grows.
        setScale(1.0/Model.INSTANCE.getScaleFactor(), 0, 0);
        Model.INSTANCE.scaleFactorProperty().addListener(
                new ChangeListener<Number>() {
                    @Override
                    public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                        double scale = 1/newValue.doubleValue();
                        setScale(scale, 0, 0);
                    }
                }
        );

    }

}
