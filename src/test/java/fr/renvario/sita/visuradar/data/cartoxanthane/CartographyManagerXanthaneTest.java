/*
 * Reads sector and beacon files that each test writes into a JUnit temporary directory. The files
 * are loaded through CartographyManagerXanthane, and the test checks which sector slices are kept
 * for one flight level.
 */
package fr.renvario.sita.visuradar.data.cartoxanthane;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.renvario.sita.visuradar.model.ISector;
import fr.renvario.sita.visuradar.model.IZone;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CartographyManagerXanthaneTest {
	@TempDir
	Path dir;

	@Test
	void sectorsKeepTheirSlicesAtTheLevelGroupedByName() throws Exception {
		Path file = dir.resolve("sectors.txt");
		// Each line gives a name, a lower level, an upper level, then x y vertex pairs. At level
		// 300 the A 300–400 and A 0–660 lines are kept. A 0–300 is dropped, so the upper bound is
		// exclusive. B 100–200 is dropped too. The blank line is skipped, and tabs and double
		// spaces still separate fields.
		Files.writeString(file, "A 0 300 0 0 10 0 10 10\n"
				+ "A 300 400 0 0 30 0 0 30\n"
				+ "\n"
				+ "B 100 200 0 0 1 0 1 1\n"
				+ "A 0 660  -10 -10\t-4 -10 -4 -4\n");
		List<ISector> sectors = new CartographyManagerXanthane().loadSectors(file.toString(), 300);
		assertEquals(1, sectors.size());
		assertEquals("A", sectors.get(0).getName());
		List<IZone> slices = sectors.get(0).getSlices();
		assertEquals(2, slices.size());
		// The centre (10,10) is the mean of the vertices (0,0), (30,0) and (0,30): (0+30+0)/3 =
		// 10. That mean only matches the A 300–400 slice.
		assertEquals(10, slices.get(0).getCentre().getX(), 1e-9);
		assertEquals(10, slices.get(0).getCentre().getY(), 1e-9);
		assertArrayEquals(new Double[] { -10.0, -10.0, -4.0, -10.0, -4.0, -4.0 }, slices.get(1).getVertexesXYArray());
	}

	@Test
	void aFileThatCantBeReadStopsTheStart() {
		// A missing file raises an exception instead of giving an empty list.
		assertThrows(UncheckedIOException.class,
				() -> new CartographyManagerXanthane().loadBeacons(dir.resolve("missing.txt").toString()));
	}
}
