/*
 * Two-state pan machine: a press records its point and enters dragging, each move translates the
 * event's source by the offset from that recorded point, and a release returns to idle.
 */
package fr.renvario.sita.visuradar.view.statemachines;

import fr.quabevex.statemachine.StateMachine;
import fr.quabevex.statemachine.event.Move;
import fr.quabevex.statemachine.event.Press;
import fr.quabevex.statemachine.event.Release;
import fr.quabevex.statemachine.geometry.Point;

public class PanStateMachine extends StateMachine {

	private Point last;

	public StateMachine.State idle = new StateMachine.State() {
		Transition<Press> press = new State.Transition<Press>() {
			public void action() {
				last = evt.p; 
			}
			public State goTo() {
				return dragging;
			}
		};
	};

	public StateMachine.State dragging = new StateMachine.State() {

		// The source must implement ITranslatable, otherwise the cast throws ClassCastException.
		Transition<Move> move = new State.Transition<Move>() {
			public void action() {
				((ITranslatable) evt.graphicItem).translate(evt.p.x-last.x, evt.p.y-last.y);
			}
		};

		Transition<Release> release = new State.Transition<Release>() {
			public State goTo() {
				return idle;
			}
		};
	};
}
