/*
 * Turns mouse drags on a pane into pan translations by passing press, drag and release events,
 * with their local coordinates and source pane, to a private PanStateMachine. The handlers are
 * event filters, so they run in the capture phase before any child node's handlers. Only a
 * primary-button press is forwarded and consumed, while drags and releases are forwarded and
 * consumed for any button, so children never receive them.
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

public class HomotheticPaneDragManager {
	private final PanStateMachine sm = new PanStateMachine();

	/**
	 * The handler fields below are initialized before this constructor body runs, so they are
	 * non-null when registered.
	 */
	public HomotheticPaneDragManager(TranslatableHomotheticPane paneToDrag) {
		paneToDrag.addEventFilter(MouseEvent.MOUSE_PRESSED, onMousePressed);
		paneToDrag.addEventFilter(MouseEvent.MOUSE_DRAGGED, onMouseDragged);
		paneToDrag.addEventFilter(MouseEvent.MOUSE_RELEASED, onMouseReleased);
	}
	
	private final EventHandler<MouseEvent> onMousePressed = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {
			if (ev.getButton().equals(MouseButton.PRIMARY)) {
				sm.handleEvent(new Press<>(new Point(ev.getX(),ev.getY()), ev.getSource()));
				ev.consume();
			}
		}
	};

	private final EventHandler<MouseEvent> onMouseDragged = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {

				sm.handleEvent(new Move<>(new Point(ev.getX(),ev.getY()), ev.getSource()));
				ev.consume();

		}
	};

	private final EventHandler<MouseEvent> onMouseReleased = new EventHandler<MouseEvent>() {
		public void handle (MouseEvent ev) {

				sm.handleEvent(new Release<>(new Point(ev.getX(),ev.getY()), ev.getSource()));
				ev.consume();

		}
	};
}
