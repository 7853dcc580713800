/*
 * Plain stand-in for the traffic simulator that feeds the radar in real use. It reads a traffic
 * file, one flight a line: N CALLSIGN TYPE X Y HEADING SPEED AFL TENDENCY STEPS DEP ARR B1 B2 ...
 * joins the Ivy bus, and each second moves every flight straight along its heading for one step of
 * simulated time, sends its Track and FlightPlan messages, and after its STEPS sends FlightDeleted.
 * It ends when no flight is left.
 * Run: java -cp target/classes simulator.TrafficSimulator stubs/simulator/traffic.txt 10
 */
package simulator;

import fr.dgac.ivy.Ivy;
import fr.dgac.ivy.IvyException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TrafficSimulator {

	public static void main(String[] args) throws IOException, IvyException, InterruptedException {
		double stepSeconds = args.length > 1 ? Double.parseDouble(args[1]) : 10;
		List<String[]> flights = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			if (!line.isBlank()) flights.add(line.trim().split("\\s+"));
		}

		Ivy bus = new Ivy("TrafficSimulator", "TrafficSimulator ready", null);
		bus.start(null);
		for (int step = 0; !flights.isEmpty(); step++) {
			for (String[] f : new ArrayList<>(flights)) {
				if (step >= Integer.parseInt(f[9])) {
					bus.sendMsg("FlightDeleted Flight=" + f[0]);
					flights.remove(f);
					continue;
				}
				bus.sendMsg(String.format(Locale.ROOT, "Track Flight=%s CallSign=%s Type=%s X=%s Y=%s Heading=%s Speed=%s Afl=%s Tendency=%s",
						f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]));
				bus.sendMsg("FlightPlan Flight=" + f[0] + " Dep=" + f[10] + " Arr=" + f[11] + " Route="
						+ String.join(" ", Arrays.copyOfRange(f, 12, f.length)));
				// Nautical miles flown in one step, y pointing down.
				double distance = Double.parseDouble(f[6]) * stepSeconds / 3600;
				double heading = Math.toRadians(Double.parseDouble(f[5]));
				f[3] = String.format(Locale.ROOT, "%.2f", Double.parseDouble(f[3]) + distance * Math.sin(heading));
				f[4] = String.format(Locale.ROOT, "%.2f", Double.parseDouble(f[4]) - distance * Math.cos(heading));
			}
			Thread.sleep(1000);
		}
		bus.stop();
	}
}
