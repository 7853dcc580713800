/*
 * Draws a flight's comet: a triangle for the head at the group origin, plus four hollow circles of
 * shrinking radius for the trail points. The circles are placed relative to the head point P1 and
 * are recomputed whenever P1 moves, so the parent only needs to position the group. Every child is
 * counter-scaled by the inverse of the model's zoom factor, once at construction and again on each
 * change. As a result the symbols keep their screen size while the map zooms.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.Comet;
import fr.renvario.sita.visuradar.model.Model;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Polygon;
import javafx.scene.transform.Scale;

public class CometView extends Group {

    private static final Model model = Model.INSTANCE;
    private static final VisualParameters param = model.param;

    /**
     * Half the configured comet size, used as the triangle's half-extent and as the base radius
     * from which the trail circles shrink. It is read into a primitive once, when the class
     * initialises.
     */
    private static final double SIZE = param.getCometSize()/2;
    /**
     * Radius step between trail circles: circle k has radius SIZE - k*REDUCTION. With a size of 20
     * and a reduction of 2, the radii are 8, 6, 4 and 2.
     */
    private static final int REDUCTION = param.getCometSizeReduction();

    private static final int STROKE_WIDTH = param.getCometStrokeWidth();
    private static final Color STROKE_COLOR = param.getCometStrokeColor();
    private static final Color FILL_COLOR = param.getCometFillColor();
    private static final Color NO_FILL = Color.TRANSPARENT;


    private final Polygon teteDeChaine;
    private final Circle com1;
    private final Circle com2;
    private final Circle com3;
    private final Circle com4;

    public CometView(Comet c) {
        teteDeChaine = new Polygon();
        teteDeChaine.getPoints().addAll(0.0, -SIZE, SIZE, SIZE, -SIZE, SIZE);
        teteDeChaine.setStroke(STROKE_COLOR);
        teteDeChaine.setStrokeWidth(STROKE_WIDTH);
        teteDeChaine.setFill(FILL_COLOR);
        teteDeChaine.setLayoutX(0);
        teteDeChaine.setLayoutY(0);

        com1 = new Circle(SIZE-REDUCTION);
        com1.setStroke(STROKE_COLOR);
        com1.setStrokeWidth(STROKE_WIDTH);
        com1.setFill(NO_FILL);

        com2 = new Circle(SIZE-2*REDUCTION);
        com2.setStroke(STROKE_COLOR);
        com2.setStrokeWidth(STROKE_WIDTH);
        com2.setFill(NO_FILL);

        com3 = new Circle(SIZE-3*REDUCTION);
        com3.setStroke(STROKE_COLOR);
        com3.setStrokeWidth(STROKE_WIDTH);
        com3.setFill(NO_FILL);

        com4 = new Circle(SIZE-4*REDUCTION);
        com4.setStroke(STROKE_COLOR);
        com4.setStrokeWidth(STROKE_WIDTH);
        com4.setFill(NO_FILL);


        getChildren().add(teteDeChaine);
        getChildren().add(com1);
        getChildren().add(com2);
        getChildren().add(com3);
        getChildren().add(com4);

        //Moves the comet trail relative to its head whenever the head moves
        ChangeListener<? super Number> onFlightMove = new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                // Each offset is P2..P5 minus P1 because the circles live in the head's local
                // frame. A head at (100, 50) and P2 at (94, 46) put com1 at (-6, -4).
                double x0 = c.getP1().getX();
                double y0 = c.getP1().getY();
                com1.setLayoutX(c.getP2().getX() - x0);
                com1.setLayoutY(c.getP2().getY() - y0);
                com2.setLayoutX(c.getP3().getX() - x0);
                com2.setLayoutY(c.getP3().getY() - y0);
                com3.setLayoutX(c.getP4().getX() - x0);
                com3.setLayoutY(c.getP4().getY() - y0);
                com4.setLayoutX(c.getP5().getX() - x0);
                com4.setLayoutY(c.getP5().getY() - y0);
            }
        };
        // Both coordinates are watched, so a diagonal move runs the update twice. Each pass reads
        // every point, so the last pass leaves a consistent layout. Until the head first moves,
        // the circles stay at the origin.
        c.getP1().xProperty().addListener(onFlightMove);
        c.getP1().yProperty().addListener(onFlightMove);


        /* scaleFactor */
        zoomDiff(model.getScaleFactor());
        // Keeps the head and circles at a constant screen size. At zoom 2 each is drawn at half
        // scale.
        Model.INSTANCE.scaleFactorProperty().addListener(new ChangeListener<Number>() {
            @Override
             public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                zoomDiff(newValue.doubleValue());
            }
        });

    }



    /**
     * The head gets a Scale transform pivoting at (0, 0), its anchor, and earlier transforms are
     * cleared first so scales don't compound. The circles use node scale, which pivots on their
     * own centres, so their offsets from the head stay in map units. The body does not use node,
     * so every pass sets the same values.
     */
    private void zoomDiff(double newGlobalScaleFactor) {
            this.getChildren().forEach(node -> {
                    double scale = 1/newGlobalScaleFactor;


                    teteDeChaine.getTransforms().clear();
                    teteDeChaine.getTransforms().add(new Scale(scale, scale, 0, 0));


                    com1.setScaleX(scale);
                    com1.setScaleY(scale);

                    com2.setScaleX(scale);
                    com2.setScaleY(scale);

                    com3.setScaleX(scale);
                    com3.setScaleY(scale);

                    com4.setScaleX(scale);
                    com4.setScaleY(scale);
            });
}

    @Override public final ObservableList<Node> getChildren(){return super.getChildren();}
}
