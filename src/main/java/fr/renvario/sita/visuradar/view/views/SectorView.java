/*
 * Draws one sector as a filled polygon per slice, each with the sector name written at the slice
 * centre. Text is counter-scaled and the polygon stroke width is divided by the model's zoom
 * factor, so both keep their screen size while the geometry zooms.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.ISector;
import fr.renvario.sita.visuradar.model.IZone;
import fr.renvario.sita.visuradar.model.Model;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

public class SectorView extends Group {
    private static final Model model = Model.INSTANCE;
    private static final VisualParameters param = model.param;

    public SectorView(ISector sector){
        // A sector with several slices shows its name once per slice.
        for (IZone zoneCourante : sector.getSlices()){
            // Holds x and y interleaved (x0, y0, x1, y1…), the layout that Polygon.getPoints
            // expects.
            Double[] vertexesXYArray = zoneCourante.getVertexesXYArray();
            Polygon zone = new Polygon();
            zone.getPoints().addAll(vertexesXYArray);
            //formatage de la zone
            zone.setStroke(param.getSectorStrokeColor());
            zone.setStrokeWidth(param.getSectorStrokeWidth());
            zone.setFill(param.getSectorFillColor());

            //Dessin du label du secteur
            Text texte = new Text(zoneCourante.getCentre().getX(), zoneCourante.getCentre().getY(),sector.getName());
            texte.setFill(param.getSectorTextFillColor());
            texte.setFont(Font.font("System", FontWeight.EXTRA_BOLD, 24));

            getChildren().add(zone);
            getChildren().add(texte);
            // Each call rescales every child added so far, so after the loop all children match
            // the current zoom.
            zoomDiff(model.getScaleFactor());
            Model.INSTANCE.scaleFactorProperty().addListener(new ChangeListener<Number>() {
                @Override
                public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                    zoomDiff(newValue.doubleValue());
                }
            });
        }
    }

    /**
     * Text is scaled by 1/zoom to keep a constant screen size. Shapes keep their geometry but get
     * the sector stroke width divided by zoom. A width of 2 at zoom 4 gives 0.5.
     */
    private void zoomDiff(double newGlobalScaleFactor) {
        this.getChildren().forEach(node -> {
            double scale = 1/newGlobalScaleFactor;
            // Scaling a Text pivots on its own centre, so the name shrinks toward its midpoint.
            // Polygon points are never changed here.
            if (node instanceof Text) {
                node.setScaleX(scale);
                node.setScaleY(scale);
            } else if (node instanceof Shape) {
                ((Shape) node).setStrokeWidth(param.getSectorStrokeWidth() * scale);
            }
        });
    }

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
