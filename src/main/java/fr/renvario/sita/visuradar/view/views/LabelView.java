/*
 * Shows a flight's callsign, flight level, tendency symbol and ground speed as a bold two-line
 * label that can be dragged. Its text is rebuilt from the flight whenever either position
 * coordinate changes. The level and speed shown are therefore those read at the latest move, not
 * at each change of those values.
 */
package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.controls.HomotheticPaneDragManager;

import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class LabelView extends TranslatableHomotheticPane {
    private static final VisualParameters param = Model.INSTANCE.param;
    public final Label label;
    private final Flight flight;

    public LabelView(Flight flight){
        // Gets a fixed factor of 1 rather than the model zoom. The enclosing ArrowAndLabelView is
        // what counters the zoom.
        super(new SimpleDoubleProperty(1));
        this.flight = flight;
        label = new Label();
        label.setFont(Font.font("System", FontWeight.BOLD, 16));
        label.setTextFill(param.getLabelFillColor());
        updateTextContent();
        getChildren().add(label);

        //Refreshes the label text whenever the flight moves
        ChangeListener<? super Number> onPositionChange = new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                updateTextContent();
            }
        };
        this.flight.getPosition().xProperty().addListener(onPositionChange);
        this.flight.getPosition().yProperty().addListener(onPositionChange);

        // Only created, not kept: this pane is handed to the manager and nothing here holds a
        // reference to it.
        new HomotheticPaneDragManager(this);
    }

    /**
     * Maps -1 to a backslash, 0 to "-", 1 to "/" and any other value to "?". A null tendency
     * throws when unboxed by the switch.
     */
    private String getTendencySymbol(Integer tendency){
        String result = "";
        switch (tendency) {
            case -1: result = "\\"; break;
            case 0: result = "-"; break;
            case 1: result = "/"; break;
            default: result = "?"; break;
        }
        return result;
    }

    /**
     * Callsign AB123, level 350, tendency 1 and speed 450 give AB123 on the first line and
     * F350/450 on the second. No separator is placed between the symbol and the speed.
     */
    private void updateTextContent(){
        this.label.setText(flight.getCallsign() +
                "\nF" + flight.getFlightLevel() +
                getTendencySymbol(flight.getTendency()) +
                flight.getGroundspeed());
    }
}
