/*
 * Writes VisualParameters to the file at Fx.PARAMETERS and reads them back through
 * VisualParametersManager, then checks that load falls back to defaults. The tests delete and
 * overwrite that file, and they run under the Fx.KeepParameters extension.
 */
package fr.renvario.sita.visuradar.data.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import fr.renvario.sita.visuradar.Fx;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Fx.KeepParameters.class)
class VisualParametersManagerTest {

	@Test
	void savedParametersAreReadBack() throws Exception {
		VisualParameters param = new VisualParameters();
		param.setTimeHorizon(9);
		param.setBeaconsAreDisplayed(false);
		VisualParametersManager.save(param);
		VisualParameters loaded = VisualParametersManager.load();
		assertEquals(9, loaded.getTimeHorizon());
		assertFalse(loaded.getBeaconsAreDisplayed());
		// Fields left at their defaults must also survive the round trip, not only the two that
		// were changed.
		assertEquals(param.getFileSectors(), loaded.getFileSectors());
		assertEquals(param.getSectorFillColor(), loaded.getSectorFillColor());
	}

	@Test
	void aMissingOrUnreadableFileGivesTheDefaults() throws Exception {
		Files.deleteIfExists(Fx.PARAMETERS);
		// With no file, load returns the default horizon of 3 instead of failing.
		assertEquals(3, VisualParametersManager.load().getTimeHorizon());
		// Content that can't be parsed also gives the defaults rather than an exception.
		Files.writeString(Fx.PARAMETERS, "not xml");
		assertEquals(3, VisualParametersManager.load().getTimeHorizon());
	}
}
