/*
 * Wires a pane's press, drag and release events into its own PanStateMachine, like the drag
 * manager, but as ordinary handlers that run in the bubbling phase and consume nothing. Children
 * therefore see each event first, and a child that consumes one keeps it from reaching this pan
 * logic, while events left unconsumed keep propagating to parents.
 */
package fr.renvario.sita.visuradar.view.controls;

import fr.renvario.sita.visuradar.view.statemachines.PanStateMachine;
import fr.renvario.sita.visuradar.view.views.TranslatableHomotheticPane;
import fr.quabevex.statemachine.event.Move;
import fr.quabevex.statemachine.event.Press;
import fr.quabevex.statemachine.event.Release;
import fr.quabevex.statemachine.geometry.Point;

import javafx.event.EventHandler;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

public class HomotheticPanePanManager {
	private final PanStateMachine sm = new PanStateMachine();

	public HomotheticPanePanManager(TranslatableHomotheticPane paneToPan) {
		paneToPan.addEventHandler(MouseEvent.MOUSE_PRESSED, onMousePressed);
		paneToPan.addEventHandler(MouseEvent.MOUSE_DRAGGED, onMouseDragged);
		paneToPan.addEventHandler(MouseEvent.MOUSE_RELEASED, onMouseReleased);

	}
	
	private final EventHandler<MouseEvent> onMousePressed = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {
			
			// Only a primary-button press starts a pan, but drags and releases of any button are
			// forwarded.
			if (ev.getButton().equals(MouseButton.PRIMARY)) {
				sm.handleEvent(new Press<>(new Point(ev.getX(),ev.getY()), ev.getSource()));
			}

		}
	};

	private final EventHandler<MouseEvent> onMouseDragged = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {
			sm.handleEvent(new Move<>(new Point(ev.getX(),ev.getY()), ev.getSource()));

		}
	};

	private final EventHandler<MouseEvent> onMouseReleased = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {
			sm.handleEvent(new Release<>(new Point(ev.getX(),ev.getY()), ev.getSource()));

		}
	};

}
