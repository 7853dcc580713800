package fr.renvario.sita.visuradar.data.cartoxanthane;

import fr.renvario.sita.visuradar.model.IBaseMap;
import fr.renvario.sita.visuradar.model.IBeacon;
import fr.renvario.sita.visuradar.model.ICartographyManager;
import fr.renvario.sita.visuradar.model.ISector;
import fr.renvario.sita.visuradar.model.IZone;
import fr.renvario.sita.visuradar.model.Point;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the plain text cartography files, one item a line, values split on white space:
 * beacons "CODE X Y", sectors "NAME FLOOR CEILING x1 y1 x2 y2 ..." (one slice a line), base map
 * "x1 y1 x2 y2 ..." (one polyline a line). Coordinates are in nautical miles, y pointing down.
 */
public class CartographyManagerXanthane implements ICartographyManager {

	@Override
	public List<IBeacon> loadBeacons(String fileName) {
		List<IBeacon> beacons = new ArrayList<>();
		for (String[] values : read(fileName)) {
			beacons.add(new Beacon(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2])));
		}
		return beacons;
	}

	/**
	 * Keeps the slices with floor <= flightLevel < ceiling, grouped by sector name; a sector with
	 * no slice at that level is left out.
	 */
	@Override
	public List<ISector> loadSectors(String fileName, int flightLevel) {
		Map<String, Sector> sectorsByName = new LinkedHashMap<>();
		for (String[] values : read(fileName)) {
			if (Integer.parseInt(values[1]) <= flightLevel && flightLevel < Integer.parseInt(values[2])) {
				sectorsByName.computeIfAbsent(values[0], Sector::new).slices.add(new Zone(coordinates(values, 3)));
			}
		}
		return new ArrayList<>(sectorsByName.values());
	}

	@Override
	public IBaseMap loadBaseMap(String fileName) {
		List<Double[]> polylines = new ArrayList<>();
		for (String[] values : read(fileName)) {
			polylines.add(coordinates(values, 0));
		}
		return () -> polylines;
	}

	private static List<String[]> read(String fileName) {
		List<String[]> items = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Path.of(fileName))) {
				if (!line.isBlank()) items.add(line.trim().split("\\s+"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Lecture impossible de " + fileName, e);
		}
		return items;
	}

	private static Double[] coordinates(String[] values, int from) {
		Double[] xy = new Double[values.length - from];
		for (int i = 0; i < xy.length; i++) {
			xy[i] = Double.parseDouble(values[from + i]);
		}
		return xy;
	}

	private static class Beacon implements IBeacon {
		private final String code;
		private final double x;
		private final double y;

		Beacon(String code, double x, double y) {
			this.code = code;
			this.x = x;
			this.y = y;
		}

		public String getCode() { return code; }

		public double getX() { return x; }

		public double getY() { return y; }
	}

	private static class Sector implements ISector {
		private final String name;
		private final List<IZone> slices = new ArrayList<>();

		Sector(String name) {
			this.name = name;
		}

		public String getName() { return name; }

		public List<IZone> getSlices() { return slices; }
	}

	private static class Zone implements IZone {
		private final Double[] vertexesXYArray;
		private final Point centre;

		Zone(Double[] vertexesXYArray) {
			this.vertexesXYArray = vertexesXYArray;
			double sumX = 0, sumY = 0;
			for (int i = 0; i < vertexesXYArray.length; i += 2) {
				sumX += vertexesXYArray[i];
				sumY += vertexesXYArray[i + 1];
			}
			int n = vertexesXYArray.length / 2;
			centre = new Point(sumX / n, sumY / n);
		}

		public Double[] getVertexesXYArray() { return vertexesXYArray; }

		public Point getCentre() { return centre; }
	}
}
