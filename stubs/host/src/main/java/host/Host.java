/*
 * Stand-in for the host program (the robot arm's control software) that loads a URCap: it starts
 * the bundle's activator, records the services it registers, and gives the plug-in plain, working
 * versions of the host's API (system, data models, keyboards, I/O, variables, functions, Tool I/O
 * control, undo/redo, program tree and script writers). No robot, no real PolyScope.
 */
package host;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.function.Function;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.resource.ToolIOInterfaceControllable;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.system.SoftwareVersion;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.api.domain.variable.VariableModel;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Host implements SystemAPI, SoftwareVersion, CapabilityManager, URCapAPI, UserInterfaceAPI,
        UserInteraction, InstallationAPI, InstallationAPIProvider, ViewAPIProvider, ProgramAPIProvider,
        ProgramAPI, ProgramModel, ProgramNodeFactory, UndoRedoManager, VariableModel, FunctionModel,
        ControllableResourceModel, IOModel, DaemonContribution, InputValidationFactory, KeyboardInputFactory {

    /** Values a test types in: a keyboard takes the next one instead of opening a dialog. */
    public static final Deque<String> typedInput = new ArrayDeque<String>();

    private final int majorVersion;
    private final List<Object[]> registered = new ArrayList<Object[]>();
    private final Map<String, Function> functions = new LinkedHashMap<String, Function>();
    private final List<Variable> variables = new ArrayList<Variable>();
    private final List<DigitalIO> digitalIOs = new ArrayList<DigitalIO>();
    private final List<AnalogIO> analogIOs = new ArrayList<AnalogIO>();
    private final Map<Object, Node> nodesByContribution = new IdentityHashMap<Object, Node>();
    private final Map<Class<?>, Object> views = new HashMap<Class<?>, Object>();
    private final Map<Class<?>, JPanel> viewPanels = new HashMap<Class<?>, JPanel>();
    private final Map<Class<?>, ProgramNodeContribution> selected = new HashMap<Class<?>, ProgramNodeContribution>();
    private final Node program = new Node(null);
    private Node nodeUnderConstruction;
    private InstallationNodeContribution installation;
    /** The installation node's view, as the host built it. */
    public SwingInstallationNodeView<?> installationView;

    public Host(int majorVersion) {
        this.majorVersion = majorVersion;
        for (int i = 0; i < 36; i++) {
            digitalIOs.add(new Digital());
        }
        for (int i = 0; i < 6; i++) {
            // Each analog I/O reads a fixed 0.0 here, unlike the host's analog I/Os, which report
            // the current measured value.
            analogIOs.add(() -> 0.0);
        }
        for (String name : new String[] {"var_1", "var_2", "target_pos"}) {
            variables.add(new NamedVariable(name));
        }
    }

    /** Starts a bundle: calls its activator with a context that records the registered services. */
    public void start(BundleActivator activator) throws Exception {
        URCapAPIFacade.install(this, this);
        BundleContext context = (BundleContext) Proxy.newProxyInstance(Host.class.getClassLoader(),
                new Class<?>[] {BundleContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("registerService") && args[0] instanceof Class) {
                        registered.add(new Object[] {args[0], args[1]});
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        activator.start(context);
        for (DaemonService daemonService : services(DaemonService.class)) {
            daemonService.init(this);
        }
    }

    /** The services registered under the given type, in registration order. */
    public <T> List<T> services(Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Object[] entry : registered) {
            if (entry[0] == type) {
                list.add(type.cast(entry[1]));
            }
        }
        return list;
    }

    /** Creates the installation node of the registered installation service and builds its view into panel. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public InstallationNodeContribution createInstallation(JPanel panel) {
        SwingInstallationNodeService service = services(SwingInstallationNodeService.class).get(0);
        service.configureContribution(new com.ur.urcap.api.contribution.installation.ContributionConfiguration() {
        });
        SwingInstallationNodeView view = service.createView(this);
        installation = service.createInstallationNode(this, view, new MemoryDataModel(),
                new com.ur.urcap.api.contribution.installation.CreationContext() {
                });
        view.buildUI(panel, installation);
        installationView = view;
        return installation;
    }

    /** Creates the toolbar of the registered toolbar service, or null when none is registered. */
    public SwingToolbarContribution createToolbar(JPanel panel) {
        List<SwingToolbarService> toolbars = services(SwingToolbarService.class);
        if (toolbars.isEmpty()) {
            return null;
        }
        SwingToolbarService service = toolbars.get(0);
        service.configureContribution(height -> panel.setPreferredSize(new java.awt.Dimension(800, height)));
        SwingToolbarContribution toolbar = service.createToolbar(new com.ur.urcap.api.contribution.toolbar.ToolbarContext() {
        });
        toolbar.buildUI(panel);
        return toolbar;
    }

    /** Inserts a node of the registered service of that class at the end of the program. */
    @SuppressWarnings("unchecked")
    public Node insert(Class<?> serviceClass) {
        Node node = (Node) createURCapProgramNode((Class<? extends SwingProgramNodeService<?, ?>>) serviceClass);
        program.children.add(node);
        return node;
    }

    /** The program's top-level nodes. */
    public List<Node> program() {
        return program.children;
    }

    /** Shows node in its service's view: closes the node shown before, then opens this one. */
    public JPanel select(Node node) {
        Class<?> serviceClass = node.service.getClass();
        ProgramNodeContribution previous = selected.get(serviceClass);
        if (previous != null) {
            previous.closeView();
        }
        selected.put(serviceClass, node.contribution);
        node.contribution.openView();
        return viewPanels.get(serviceClass);
    }

    /** The program's script: the installation's, then each node's with its children's. */
    public String script() {
        Writer writer = new Writer(program, new StringBuilder());
        if (installation != null) {
            installation.generateScript(writer);
        }
        writer.writeChildren();
        return writer.script.toString();
    }

    // SystemAPI, SoftwareVersion, capabilities

    public SoftwareVersion getSoftwareVersion() {
        return this;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public CapabilityManager getCapabilityManager() {
        return this;
    }

    // API providers and user interaction

    public SystemAPI getSystemAPI() {
        return this;
    }

    public InstallationAPI getInstallationAPI() {
        return this;
    }

    public UserInterfaceAPI getUserInterfaceAPI() {
        return this;
    }

    public ProgramAPI getProgramAPI() {
        return this;
    }

    public UserInteraction getUserInteraction() {
        return this;
    }

    public InputValidationFactory getInputValidationFactory() {
        return this;
    }

    public KeyboardInputFactory getKeyboardInputFactory() {
        return this;
    }

    public <T extends InstallationNodeContribution> T getInstallationNode(Class<T> installationType) {
        return installationType.cast(installation);
    }

    public FunctionModel getFunctionModel() {
        return this;
    }

    public IOModel getIOModel() {
        return this;
    }

    public ControllableResourceModel getControllableResourceModel() {
        return this;
    }

    public ProgramModel getProgramModel() {
        return this;
    }

    public UndoRedoManager getUndoRedoManager() {
        return this;
    }

    public VariableModel getVariableModel() {
        return this;
    }

    /** Runs the change at once; nothing is kept for undo. */
    public void recordChanges(UndoableChanges changes) {
        changes.executeChanges();
    }

    public Collection<Variable> getAll() {
        return variables;
    }

    public Function addFunction(String name, String... argumentNames) {
        // A second call with an existing name replaces the earlier entry in functions here, and no
        // FunctionException is ever thrown, whereas PolyScope refuses a name that is already in
        // use.
        Function function = new Function() {
            @Override
            public String toString() {
                return name + Arrays.toString(argumentNames);
            }
        };
        functions.put(name, function);
        return function;
    }

    public Function getFunction(String name) {
        return functions.get(name);
    }

    /** The Tool I/O is handed to whoever asks for it. */
    public void requestControl(ToolIOInterfaceControllable controllable) {
        controllable.onControlGranted();
    }

    /**
     * Standard inputs 0-7, standard outputs 0-7, tool inputs 0-1, tool outputs 0-1, configurable
     * inputs 0-7, configurable outputs 0-7; analog: standard 0-1, ... tool analog input 0 at index 4.
     */
    public <T> Collection<T> getIOs(Class<T> ioType) {
        List<T> list = new ArrayList<T>();
        for (Object io : ioType == AnalogIO.class ? analogIOs : digitalIOs) {
            list.add(ioType.cast(io));
        }
        return list;
    }

    /** The daemon contribution: starting it starts the gripper daemon stand-in. */
    public void start() {
        GripperDaemonStandIn.start();
    }

    // program model

    public TreeNode getRootTreeNode(ProgramNodeContribution contribution) {
        Node node = nodesByContribution.get(contribution);
        if (node == null) {
            node = nodeUnderConstruction;
            nodesByContribution.put(contribution, node);
        }
        return node;
    }

    public ProgramNodeFactory getProgramNodeFactory() {
        return this;
    }

    public CommentNode createCommentNode() {
        return new Comment();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public URCapProgramNode createURCapProgramNode(Class<? extends SwingProgramNodeService<?, ?>> serviceType) {
        for (SwingProgramNodeService service : services(SwingProgramNodeService.class)) {
            if (service.getClass() == serviceType) {
                Node node = new Node(service);
                if (!views.containsKey(serviceType)) {
                    SwingProgramNodeView view = service.createView(this);
                    JPanel panel = new JPanel();
                    view.buildUI(panel, (ContributionProvider) () -> selected.get(serviceType));
                    views.put(serviceType, view);
                    viewPanels.put(serviceType, panel);
                }
                service.configureContribution(allowed -> node.childrenAllowed = allowed);
                Node outer = nodeUnderConstruction;
                nodeUnderConstruction = node;
                try {
                    node.contribution = service.createNode(this, (SwingProgramNodeView) views.get(serviceType), node.model,
                            new com.ur.urcap.api.contribution.program.CreationContext() {
                            });
                } finally {
                    nodeUnderConstruction = outer;
                }
                nodesByContribution.put(node.contribution, node);
                return node;
            }
        }
        throw new IllegalArgumentException("no service registered: " + serviceType);
    }

    // input validation and keyboards

    public InputValidator<Double> createDoubleRangeValidator(double min, double max) {
        return new Range<Double>(min, max);
    }

    public InputValidator<Integer> createIntegerRangeValidator(int min, int max) {
        return new Range<Integer>(min, max);
    }

    public KeyboardNumberInput<Double> createPositiveDoubleKeypadInput() {
        return new Keyboard<Double>(Double::valueOf);
    }

    public KeyboardNumberInput<Integer> createPositiveIntegerKeypadInput() {
        return new Keyboard<Integer>(Integer::valueOf);
    }

    public KeyboardTextInput createStringKeyboardInput() {
        return new Keyboard<String>(text -> text);
    }

    /** A program node in the tree: a URCap node of a service, or a comment. */
    public static class Node implements TreeNode, URCapProgramNode {
        public final SwingProgramNodeService<?, ?> service;
        public final MemoryDataModel model = new MemoryDataModel();
        public ProgramNodeContribution contribution;
        public final List<Node> children = new ArrayList<Node>();
        boolean childrenAllowed;
        boolean locked;
        String comment;
        /** Run after a node's children change; the window sets it to rebuild its tree. */
        public static Runnable childrenChanged = () -> {
        };

        Node(SwingProgramNodeService<?, ?> service) {
            this.service = service;
        }

        public TreeNode addChild(ProgramNode programNode) throws TreeStructureException {
            if (!childrenAllowed || locked) {
                throw new TreeStructureException("children are not allowed or locked");
            }
            Node child = programNode instanceof Comment ? new Node(null) : (Node) programNode;
            if (programNode instanceof Comment) {
                child.comment = ((Comment) programNode).text;
            }
            children.add(child);
            childrenChanged.run();
            return child;
        }

        public boolean removeChild(TreeNode child) throws TreeStructureException {
            if (locked) {
                throw new TreeStructureException("children are locked");
            }
            boolean removed = children.remove(child);
            childrenChanged.run();
            return removed;
        }

        public List<TreeNode> getChildren() {
            return new ArrayList<TreeNode>(children);
        }

        /** Visits the URCap nodes below this one in pre-order; index counts every node below. */
        public int traverse(ProgramNodeVisitor visitor) {
            int[] index = {0};
            visit(visitor, index, 1);
            return index[0];
        }

        private void visit(ProgramNodeVisitor visitor, int[] index, int depth) {
            for (Node child : children) {
                if (child.contribution != null) {
                    visitor.visit(child, index[0], depth);
                }
                index[0]++;
                child.visit(visitor, index, depth + 1);
            }
        }

        public void setChildSequenceLocked(boolean locked) {
            this.locked = locked;
        }

        public boolean canGetAs(Class<?> type) {
            return type.isInstance(contribution);
        }

        public <T> T getAs(Class<T> type) {
            return type.cast(contribution);
        }

        /** The title the program tree shows. */
        @Override
        public String toString() {
            return contribution != null ? contribution.getTitle() : comment;
        }
    }

    static class Comment implements CommentNode {
        String text = "";

        public CommentNode setComment(String comment) {
            text = comment;
            return this;
        }
    }

    /** Collects script lines; writeChildren writes the scripts of the node's children. */
    static class Writer implements ScriptWriter {
        final StringBuilder script;
        final Node node;

        Writer(Node node, StringBuilder script) {
            this.node = node;
            this.script = script;
        }

        public void appendLine(String line) {
            script.append(line).append('\n');
        }

        public void writeChildren() {
            for (Node child : node.children) {
                if (child.contribution != null) {
                    child.contribution.generateScript(new Writer(child, script));
                }
            }
        }
    }

    static class NamedVariable implements Variable {
        final String name;

        NamedVariable(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A digital I/O holding its level. */
    static class Digital implements DigitalIO {
        boolean value;

        public boolean getValue() {
            return value;
        }

        public boolean setValue(boolean value) {
            this.value = value;
            return true;
        }
    }

    static class Range<T extends Comparable<T>> implements InputValidator<T> {
        final T min;
        final T max;

        Range(T min, T max) {
            this.min = min;
            this.max = max;
        }

        public boolean isValid(T value) {
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        }

        public String getMessage(T value) {
            return "Range: " + min + " to " + max;
        }
    }

    /** A keyboard: a small input dialog (or the next typed test input), then the validator, then the callback. */
    static class Keyboard<T> implements KeyboardNumberInput, KeyboardTextInput {
        final java.util.function.Function<String, T> parser;
        InputValidator<T> validator;
        Object initialValue;

        Keyboard(java.util.function.Function<String, T> parser) {
            this.parser = parser;
        }

        @SuppressWarnings("unchecked")
        public void setErrorValidator(InputValidator validator) {
            this.validator = validator;
        }

        public void setInitialValue(Number value) {
            initialValue = value;
        }

        public void setInitialValue(String value) {
            initialValue = value;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void show(JComponent component, KeyboardInputCallback callback) {
            boolean typed = !typedInput.isEmpty();
            String text = typed ? typedInput.poll() : JOptionPane.showInputDialog(component, "Value", initialValue);
            if (text == null) {
                return;
            }
            T value;
            try {
                value = parser.apply(text.trim());
            } catch (NumberFormatException e) {
                return;
            }
            if (validator != null && !validator.isValid(value)) {
                if (!typed) {
                    JOptionPane.showMessageDialog(component, validator.getMessage(value));
                }
                return;
            }
            callback.onOk(value);
        }
    }
}
