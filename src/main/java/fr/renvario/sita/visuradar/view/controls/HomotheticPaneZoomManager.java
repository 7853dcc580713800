package fr.renvario.sita.visuradar.view.controls;

import fr.renvario.sita.visuradar.view.views.TranslatableHomotheticPane;

import javafx.event.EventHandler;
import javafx.scene.input.ScrollEvent;

/**
 * Zooms the pane with the scroll wheel, about the pointer: in for a positive deltaY, out for a
 * negative one.
 */
public class HomotheticPaneZoomManager {
	private static final double ZOOM_FACTOR = 1.2;
	private final TranslatableHomotheticPane paneToZoom;

	public HomotheticPaneZoomManager(TranslatableHomotheticPane paneToZoom) {
		this.paneToZoom = paneToZoom;
		paneToZoom.addEventHandler(ScrollEvent.SCROLL, onScroll);
	}

	private final EventHandler<ScrollEvent> onScroll = new EventHandler<ScrollEvent>() {
		public void handle (ScrollEvent ev) {
			if (ev.getDeltaY() > 0) {
				paneToZoom.appendScale(ZOOM_FACTOR, ev.getX(), ev.getY());
			} else if (ev.getDeltaY() < 0) {
				paneToZoom.appendScale(1 / ZOOM_FACTOR, ev.getX(), ev.getY());
			}
		}
	};
}
