/*
 * Draws one beacon as a triangle centred on the beacon's model coordinates, with its code written
 * below it. The superclass keeps it at a constant screen size under zoom.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.IBeacon;
import fr.renvario.sita.visuradar.model.Model;

import javafx.geometry.VPos;
import javafx.scene.shape.Polygon;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

public class BeaconView extends SizeInvariantHomotheticPane {
    private static final Model model = Model.INSTANCE;
    private static final VisualParameters param = model.param;

    public BeaconView(IBeacon beaconModel) {
        setLayoutX(beaconModel.getX());
        setLayoutY(beaconModel.getY());
        // Half the configured size, so the triangle spans -d to d on both axes. A size of 10 gives
        // points (0,-5), (5,5) and (-5,5).
        double d = param.getBeaconSize()/2;

        Polygon symbole = new Polygon();
        symbole.getPoints().addAll(0.0, -d, d, d, -d, d);
        symbole.setStroke(param.getBeaconStrokeColor());
        symbole.setStrokeWidth(param.getBeaconStrokeWidth());
        symbole.setFill(param.getBeaconFillColor());
        getChildren().add(symbole);

        Text texte = new Text(beaconModel.getCode());
        texte.setFont(new Font(12));
        texte.setFill(param.getBeaconTextFillColor());
        texte.setTextOrigin(VPos.TOP);
        // The text origin is TOP and the x offset subtracts half the measured text width, which
        // centres the code horizontally. Its top sits d plus the offset below the centre, just
        // under the triangle's base.
        texte.setLayoutX(param.getBeaconTextOffsetX() - texte.getBoundsInLocal().getWidth()/2);
        texte.setLayoutY(param.getBeaconTextOffsetY() + d);
        getChildren().add(texte);
    }
}
