package fr.quabevex.statemachine;

import fr.quabevex.statemachine.event.Event;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * States and transitions register themselves when built; the first state built is the initial one.
 */
public abstract class StateMachine
{
	private State current;

	/**
	 * Gives the event to the first transition of the current state that takes its class, runs its
	 * action and goes to its target. An event that no transition takes changes nothing.
	 */
	@SuppressWarnings("unchecked")
	public void handleEvent(Event e)
	{
		for (State.Transition<?> transition : current.transitions) {
			if (transition.eventClass.isInstance(e)) {
				((State.Transition<Event>) transition).evt = e;
				transition.action();
				current = transition.goTo();
				return;
			}
		}
	}

	public class State
	{
		private final List<Transition<?>> transitions = new ArrayList<>();

		public State()
		{
			if (current == null) current = this;
		}

		public abstract class Transition<E extends Event>
		{
			// The event class is the type argument of the subclass, Transition<Press> takes Press.
			private final Class<?> eventClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
			public E evt;

			public Transition()
			{
				transitions.add(this);
			}

			public void action() { }

			public State goTo()
			{
				return State.this;
			}
		}
	}
}
