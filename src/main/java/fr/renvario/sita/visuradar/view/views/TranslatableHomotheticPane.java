package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.view.statemachines.IHomothetic;
import fr.renvario.sita.visuradar.view.statemachines.ITranslatable;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.layout.Pane;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Translate;

/**
 * Pane placed by a translation (tx, ty) then a scale about its origin: parent = t + scale * local.
 * The scale is the property given at construction, so whoever holds it sees every zoom.
 */
public class TranslatableHomotheticPane extends Pane implements ITranslatable, IHomothetic {
    private final DoubleProperty scale;
    private final DoubleProperty tx = new SimpleDoubleProperty(0);
    private final DoubleProperty ty = new SimpleDoubleProperty(0);

    public TranslatableHomotheticPane(DoubleProperty scale) {
        this.scale = scale;
        Translate translation = new Translate();
        translation.xProperty().bind(tx);
        translation.yProperty().bind(ty);
        Scale homothety = new Scale();
        homothety.xProperty().bind(scale);
        homothety.yProperty().bind(scale);
        getTransforms().addAll(translation, homothety);
    }

    /**
     * dx and dy are in local units, so the local point under the pointer stays under it.
     */
    @Override
    public void translate(double dx, double dy) {
        tx.set(tx.get() + getScale() * dx);
        ty.set(ty.get() + getScale() * dy);
    }

    @Override
    public double getScale() { return scale.get(); }

    @Override
    public void setScale(double scale) { setScale(scale, 0, 0); }

    /**
     * The local point (centerX, centerY) stays where it is in the parent.
     */
    @Override
    public void setScale(double scale, double centerX, double centerY) {
        tx.set(tx.get() + (getScale() - scale) * centerX);
        ty.set(ty.get() + (getScale() - scale) * centerY);
        this.scale.set(scale);
    }

    @Override
    public void appendScale(double delta) { appendScale(delta, 0, 0); }

    @Override
    public void appendScale(double delta, double centerX, double centerY) {
        setScale(getScale() * delta, centerX, centerY);
    }

    public DoubleProperty txProperty() { return tx; }

    public DoubleProperty tyProperty() { return ty; }
}
